/*
 * Turns the page's JavaScript dialogs (alert, confirm, prompt, before-unload) and its geolocation
 * permission requests into native AlertDialogs shown on the Activity given to the constructor.
 * Each handler logs its arguments, builds a dialog, and ties each button and the
 * dismiss-without-button path to exactly one call on the result or callback object the WebView
 * passed in. Then it shows the dialog. The Boolean handlers return true so the WebView waits for
 * that answer instead of showing its own dialog. The Activity is the only shared state: it
 * supplies the dialog builders, the string resources and the prompt's text field.
 */
package edu.welvedor.students.android.view.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;

/**
 * 
 * The ChromeClient is the WebView client class to be
 * used for interaction between Javascript and native code.
 * It provides a generic implementation to manage Alerts and Popups
 * called by Javascript in the WebView.
 *
 */
public class ChromeClient extends WebChromeClient
{
	private final static String LOG_TAG = "ChromeClient";
	
	/**
	 * Context for every dialog, every resource lookup and the prompt's EditText; fixed for the
	 * life of this client.
	 */
	private final Activity mActivity;

	public ChromeClient(Activity activity)
	{
		super();
		this.mActivity = activity;
	}

	

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
	{
		Logger.d(LOG_TAG, "onGeolocationPermissionsShowPrompt origin=" +origin+" callback="+callback);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(R.string.ChromeClient_TitleGeolocation);
		// The message names only the origin's authority: an origin made of scheme, host and port
		// yields just host:port, so the user sees which site is asking.
		String message = String.format(mActivity.getResources().getString(R.string.ChromeClient_MessageGeolocation), Uri.parse(origin).getAuthority());
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ChromeClient_ButtonAllow, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Allow grants access, and the third argument true asks the WebView to retain the
				// decision for this origin so the prompt is not repeated.
				callback.invoke(origin, true, true);
			}
		});
		builder.setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Cancel also retains its answer, so this origin stays denied without being asked
				// again while retained permissions last.
				callback.invoke(origin, false, true);
			}
		});
		AlertDialog dialog = builder.create();
		// Dismissing without a button, for example with the back key, still answers the callback
		// with a denial, so the request never goes unanswered.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				callback.invoke(origin, false, true);
			}
		});
		dialog.show();
	}

	
	@Override
	public boolean onJsBeforeUnload(WebView rootView, String url, String message, final JsResult result)
	{
		Logger.d(LOG_TAG, "onJsBeforeUnload rootView=" +rootView+" url="+url+" message="+message+" result="+result);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(R.string.ChromeClient_TitleConfirmNavigation);
		// The page's own message is shown as it is; Continue confirms and lets the navigation go
		// on, while Cancel or dismissal keeps the current page.
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ChromeClient_ButtonContinue, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				result.confirm();
			}
		});
		builder.setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				result.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				result.cancel();
			}
		});
		dialog.show();
		// Returning true tells the WebView this client handles the dialog, so it blocks until
		// result.confirm or result.cancel is called.
		return true;
	}

	@Override
	public boolean onJsAlert(WebView rootView, String url, String message, final JsResult result)
	{
		Logger.d(LOG_TAG, "onJsAlert rootView=" +rootView+" url="+url+" message="+message+" result="+result);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		// The title is formatted with the authority of the calling page's URL, so the user can
		// tell which host raised the alert.
		builder.setTitle(String.format(mActivity.getResources().getString(R.string.ChromeClient_JavaScriptDialogTitle), Uri.parse(url).getAuthority()));
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ChromeClient_ButtonOK, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				result.confirm();
			}
		});
		// An alert has only OK; the cancel listener still answers result so the script waiting on
		// alert() can resume after a dismissal.
		AlertDialog dialog = builder.create();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				result.cancel();
			}
		});
		dialog.show();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView rootView, String url, String message, final JsResult result)
	{
		Logger.d(LOG_TAG, "onJsConfirm rootView=" +rootView+" url="+url+" message="+message+" result="+result);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(String.format(mActivity.getResources().getString(R.string.ChromeClient_JavaScriptDialogTitle), Uri.parse(url).getAuthority()));
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ChromeClient_ButtonOK, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				result.confirm();
			}
		});
		builder.setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				result.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		// In the page, confirm() comes back true only for OK; both the Cancel button and a
		// dismissal report false.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				result.cancel();
			}
		});
		dialog.show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView rootView, String url, String message, String defaultValue, final JsPromptResult result)
	{
		Logger.d(LOG_TAG, "onJsPrompt rootView=" +rootView+" url="+url+" message="+message+" defaultValue="+defaultValue+" result="+result);
		// The field is pre-filled with the page's default value and becomes the dialog's content
		// view; its text is read only when OK is pressed.
		final EditText editText = new EditText(mActivity);
		editText.setText(defaultValue);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(String.format(mActivity.getResources().getString(R.string.ChromeClient_JavaScriptDialogTitle), Uri.parse(url).getAuthority()));
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ChromeClient_ButtonOK, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				WGUtils.closeKeyboard(mActivity, editText);
				// The page's prompt() receives the field's current text; a cleared field yields an
				// empty string, not null.
				result.confirm(editText.getText().toString());
			}
		});
		builder.setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				WGUtils.closeKeyboard(mActivity, editText);
				result.cancel();
			}
		});
		builder.setView(editText);
		AlertDialog dialog = builder.create();
		// Dismissal cancels the result, which makes prompt() in the page return null, the same as
		// the Cancel button.
		dialog.setOnCancelListener((dialogInterface) -> result.cancel());
		dialog.show();
		return true;
	}
}
