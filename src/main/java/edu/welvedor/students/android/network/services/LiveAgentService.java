/*
 * Runs one long-poll request for live-agent chat events and returns them as a PollResponseDTO. The
 * session key and affinity token go out as request headers next to the auth headers. The request
 * carries the public TAG_LONG_POLL tag, so other code can match it by that tag.
 */
package edu.welvedor.students.android.network.services;

import edu.welvedor.students.android.model.dto.liveagent.PollResponseDTO;
import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;
import edu.welvedor.students.android.utility.exception.web.WebParseException;
import edu.welvedor.students.android.utility.gson.GsonProvider;

import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class LiveAgentService {

    public final static String TAG_LONG_POLL = "LiveAgentLongPoll";
    private final static String HEADER_SESSION_KEY = "sessionKey";
    private final static String HEADER_AFFINITY_TOKEN = "affinityToken";


    public static PollResponseDTO getLongPoll(String sessionKey, String affinityToken ) throws NoNetworkException,
            WebException, SocketTimeoutException, WebParseException {

        // The third format argument is empty, so the URL is just the base plus the poll path.
        HttpUrl parse = HttpUrl.parse(String.format("%s%s%s",
                "https://api.school.example/",
                "portalchat/v1/liveAgent/poll",""));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.url(parse);
        builder.addHeader(HEADER_SESSION_KEY, sessionKey);
        builder.addHeader(HEADER_AFFINITY_TOKEN, affinityToken);
        builder.tag(TAG_LONG_POLL);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());
        try {
            String longPollResult = response.body().string();
            // An empty body is treated as an empty event list
            if(StringUtils.isEmpty(longPollResult)){
                longPollResult = "{\"events\":[]}";
            }
            PollResponseDTO pollData = GsonProvider.obtain().fromJson(
                    longPollResult, PollResponseDTO.class);
            return pollData;
        } catch (Exception e) {
            e.printStackTrace();
            throw new WebParseException(parse.toString(), e);
        }
    }

}
