// Stand-in for UXCam's verification callback (see UXCam).
package com.uxcam

interface OnVerificationListener {
    fun onVerificationSuccess()

    fun onVerificationFailed(s: String)
}
