package lrtimelapse.tools;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingWorker;

/**
 * Runs the workers added to it one after another on a single daemon thread.
 */
public final class WorkerQueue {
   public final BlockingQueue<SwingWorker<?, ?>> workers = new LinkedBlockingQueue<>();

   public WorkerQueue() {
      Thread thread = new Thread(this::runWorkers, "worker-queue");
      // A daemon thread, so queued or running workers don't keep the JVM alive.
      thread.setDaemon(true);
      thread.start();
   }

   private void runWorkers() {
      try {
         while(true) {
            // run() executes on this thread, so workers run one at a time in the order they were
            // added, and done() still goes to the event thread.
            this.workers.take().run();
         }
      } catch(InterruptedException exception) {
         // Restores the interrupt flag; the loop ends here.
         Thread.currentThread().interrupt();
      }
   }
}
