/*
 * Builds new QueueRegistry and QueueService objects on each call; the service gets the executor,
 * ProfileProcess and registry.
 */
package unnamed;

public class ServiceModule3 {

    QueueService provideQueueService(BackgroundExecutor executor, QueueRegistry queueRegistry, ProfileProcess queueConfig) {
        return new QueueService(executor, queueConfig, queueRegistry);
    }

    QueueRegistry provideQueueRegistry() {
        return new QueueRegistry();
    }
}
