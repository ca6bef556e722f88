// Stand-in for UXCam's start configuration (see com.uxcam.UXCam): the builder takes the options and
// nothing reads them.
package com.uxcam.datamodel

class UXConfig private constructor() {
    class Builder(appKey: String?) {
        fun enableAutomaticScreenNameTagging(enable: Boolean) = this

        fun enableImprovedScreenCapture(enable: Boolean) = this

        fun build() = UXConfig()
    }
}
