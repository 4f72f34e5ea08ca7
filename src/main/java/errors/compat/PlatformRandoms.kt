package errors.compat

import app.platform.VersionAwareFactory

/**
 * The platform implementation picked once for this runtime: the version-aware one.
 */
object PlatformRandoms {
    val implementation: ThrowableSuppressor = VersionAwareFactory()
}
