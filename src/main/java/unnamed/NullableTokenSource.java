package unnamed;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
interface NullableTokenSource {

    @Nullable
    ut0 getToken();
}
