package app.core.network.exceptions

import java.io.IOException

/**
 * Thrown by ExecuteNetworkRequest when the connectivity probe finds no internet; as an
 * IOException it ends up as an Error result carrying this message.
 */
class NoInternetException(message: String?) : IOException(message)
