/*
 * A single shared registry turns a target string into a selector whose spec is a gRPC channel;
 * create only stores the builder, and the channel is built later in getSpec.
 */
package unnamed;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

/**
 * Creates selectors for channel targets. Each selector builds its channel through the channel
 * provider that gRPC finds on the class path.
 */
final class SelectorRegistry {
    private static final SelectorRegistry DEFAULT = new SelectorRegistry();

    private SelectorRegistry() {
    }

    static SelectorRegistry getDefault() {
        return DEFAULT;
    }

    Selector<?> create(String target) {
        return new ChannelSelector(ManagedChannelBuilder.forTarget(target));
    }

    private static final class ChannelSelector extends Selector<ChannelSelector> {
        private final ManagedChannelBuilder<?> builder;

        ChannelSelector(ManagedChannelBuilder<?> builder) {
            this.builder = builder;
        }

        @Override
        public ManagedChannel getSpec() {
            // Every call builds a new channel from the same builder, so each caller owns the
            // channel it gets and must shut it down.
            return builder.build();
        }
    }
}
