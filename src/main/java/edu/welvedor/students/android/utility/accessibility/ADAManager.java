/*
 * Wraps one shared Android TextToSpeech engine behind a lazily created singleton. initialize must
 * run before speak or flush, because those methods use the engine without a null check. shutdown
 * releases the engine, and a later initialize builds a new one. Each speak call stores a single
 * callback, and the progress listener reports START, DONE or ERROR to it, so only the most recent
 * caller is notified.
 */
package edu.welvedor.students.android.utility.accessibility;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import edu.welvedor.students.android.utility.threading.Callback;

import java.util.HashMap;

public class ADAManager {
	public static final String TAG = "ADAManager";
    public static enum SPEAK_STATE {START, DONE, ERROR}

    private TextToSpeech textToSpeech = null;
    private HashMap<String, String> params = new HashMap<String, String>();

    private Callback<SPEAK_STATE> callback;

    private ADAManager(){}

	/**
	 * volatile makes the fully built instance visible to threads that read it outside the lock in
	 * instance().
	 */
	private static volatile ADAManager _instance;
	private static final Object lock = new Object();
	public static ADAManager instance(){
		if (_instance != null){
			return _instance;
		}

		synchronized (lock) {
			if (_instance == null) {
				_instance = new ADAManager();
			}
		}

		return _instance;
	}

	public void initialize(final Context context){
		// A second call keeps the existing engine, so the first Context passed stays in use until
		// shutdown.
		if (textToSpeech != null){
			return;
		}

		textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// The locale is set and the listener attached only when initialization succeeds;
				// the log line runs in both cases.
				if(status != TextToSpeech.ERROR) {
					textToSpeech.setLanguage(context.getResources().getConfiguration().locale);
					textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
						@Override
						public void onStart(String utteranceId) {
							if(callback != null) {
								callback.onCallback(SPEAK_STATE.START, null);
							}
						}

						@Override
						public void onDone(String utteranceId) {
							if(callback != null) {
								callback.onCallback(SPEAK_STATE.DONE, null);
							}
							// Clearing the field here means a stored callback receives at most one
							// final DONE or ERROR.
							callback = null;
						}

						@Override
						public void onError(String utteranceId) {
							if(callback != null) {
								callback.onCallback(SPEAK_STATE.ERROR, null);
							}
							callback = null;
						}
					});
				}

				Log.d(TAG, "TextToSpeech has been initialized");
			}
		});
	}

	public void speak(String textToSpeak){
		speak(textToSpeak, (Callback<SPEAK_STATE>)null);
	}

    public void speak(String textToSpeak, boolean turnOffPrevious){
        speak(textToSpeak, turnOffPrevious, null);
    }
	
	public void speak(String textToSpeak, Callback<SPEAK_STATE> callback){
		speak(textToSpeak, false, callback);
	}

    public void speak(String textToSpeak, boolean turnOffPrevious, Callback<SPEAK_STATE> callback){
        this.callback = callback;

        params.clear();
        // The engine reports utterance progress only for requests that carry an utterance ID, so a
        // call without a callback produces no listener events.
        if (callback != null) {
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "ID");
        }

        if (turnOffPrevious) {
            textToSpeech.stop();
        }

        textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, params);
    }

    public void flush(){
        textToSpeech.stop();
    }

	public void shutdown(){
        if (textToSpeech == null) {
            return;
        }

        textToSpeech.stop();

        textToSpeech.shutdown();
		textToSpeech = null;

		Log.d(TAG, "TextToSpeech has been shutdown");
	}
}
