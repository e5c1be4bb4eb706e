/*
 * Serializable model of a welfare employer link. Every property has a default, so kotlinx decoding
 * accepts input that omits any key.
 */
package com.ralvivel.shared.settings.api.models

import kotlinx.serialization.Serializable

@Serializable
public data class WelfareEmployer(
    public val id: String = "",
    public val businessEmail: String = "",
    public val employer: Employer = Employer(),
    public val unpairingEnabled: Boolean = false,
) {

    /**
     * Defaults here let the outer class build an empty Employer() when the employer key is absent.
     */
    @Serializable
    public data class Employer(
        public val id: String = "",
        public val name: String = "",
    )
}
