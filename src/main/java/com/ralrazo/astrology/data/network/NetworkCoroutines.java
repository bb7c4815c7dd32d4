package com.ralrazo.astrology.data.network;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class NetworkCoroutines {

    // Bits 0 and 1 of the mask make the two flags default to FALSE
    public static Object execute(
            Boolean z,
            Boolean z2,
            Function1 function1,
            Continuation frame,
            int i
    ) {
        if ((i & 1) != 0) z = Boolean.FALSE;
        if ((i & 2) != 0) z2 = Boolean.FALSE;

        ExecuteNetworkRequest executeNetworkRequest =
                new ExecuteNetworkRequest
                        (
                                z,  function1, z2
                        );

        // Runs the request through withContext on Dispatchers.IO and suspends the caller's frame
        // until it returns. The top-level execute in NetworkCoroutines.kt is the Kotlin form.
        return BuildersKt.withContext(Dispatchers.getIO(),
                (scope, continuation) -> executeNetworkRequest.invoke(continuation), frame);

    }

}
