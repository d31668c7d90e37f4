/*
 * Turns a boolean callback into a fragment prompt: true shows the slow-network prompt and false
 * shows the no-response prompt.
 */
package com.dorleren.ui.fragments

internal class VerifyDetailsNetworkPromptHandler(
    private val fragment: NewDriverHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(showSlowPrompt: Boolean) {
        if (showSlowPrompt) {
            fragment.showSlowNetworkPromt()
        } else {
            fragment.showNoResponsePromt()
        }
    }
}
