package edu.welvedor.students.android.controllers.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import edu.welvedor.students.android.model.facade.ProfileImageResultListener

/**
 * The profile photo sheet's delete choice: answers at once with the remove extra, which has the
 * result listener upload the default avatar in place of the photo.
 */
class RemoveProfileImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(ProfileImageResultListener.Keys.EXTRA, true))
        finish()
    }
}
