/*
 * Reads and writes a course's chatter posts and comments, either from local DAOs on a background
 * Task or from the server through a Retrofit call. The server path passes a successful response to
 * createUpdateChatter for DAO writes, then hands the response to the callback. When the first page
 * (offset 0) is loaded, it clears the course's cached posts and comments first. Cache reads return
 * the started Task to the caller. Server errors arrive as null data plus an Exception.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.model.dao.chatter.CommentDAO;
import edu.welvedor.students.android.model.dao.chatter.PostDAO;
import edu.welvedor.students.android.model.dao.chatter.UserDAO;
import edu.welvedor.students.android.model.dto.ChatterResponseDTO;
import edu.welvedor.students.android.model.entity.chatter.Comment;
import edu.welvedor.students.android.model.entity.chatter.Post;
import edu.welvedor.students.android.network.services.chatter.ChatterServiceAPI;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public abstract class ChatterFacade {
    private static final String TAG = ChatterFacade.class.getSimpleName();
    
    /**
     * Builds the course query task, starts it, and returns that same Task.
     */
    public static Task<List<Post>> retrieveChatterFromCache(final String courseId, Callback<List<Post>> callback) {
        Task<List<Post>> task = new Task<>(new Task.RunInBackground<List<Post>>() {
            @Override
            public List<Post> runInBackground() throws Exception {
                return PostDAO.instance().getForCourse(courseId);
            }

        }, callback);
        
        task.execute();
        
        return task;
    }

    /**
     * Requests one page at pageOffset. The DAO deletes and writes run inside the Retrofit response
     * callback, before the caller's callback is invoked.
     */
    public static void retrieveChatterFromServer(final String pidm, final String courseId, final long pageOffset, Callback<ChatterResponseDTO> callback) {
        WGUMobileApplication.Companion.getRetrofitController().getRetrofitInstanceV2().create(ChatterServiceAPI.class)
                .getChatter(courseId, pidm, pageOffset).enqueue(new retrofit2.Callback<ChatterResponseDTO>() {
            @Override
            public void onResponse(Call<ChatterResponseDTO> call, Response<ChatterResponseDTO> response) {
                if (response.isSuccessful()) {
                    ChatterResponseDTO chatterResponseDTO = response.body();

                    // Offset 0 marks a fresh first page, so every cached post and comment for
                    // courseId is deleted before the new ones are stored; later pages add to what
                    // is already there. For example, reloading page 0 after two pages drops the
                    // rows cached from both pages and keeps only the new page.
                    if (pageOffset == 0) {
                        List<Post> previousPost = PostDAO.instance().getForCourse(courseId);
                        PostDAO.instance().delete(previousPost);
                        List<Comment> previousComment = CommentDAO.instance().getForCourse(courseId);
                        CommentDAO.instance().delete(previousComment);

                    }

                    // Posts with a non-empty deletedStatus are collected first and removed from
                    // the response's own list after the loop, because removing inside the for-each
                    // would throw ConcurrentModificationException on the usual List types. The
                    // caller therefore also gets the filtered list; for example, 5 posts with 2
                    // marked deleted leaves 3 stored and returned.
                    List<Post> dltPostList = new ArrayList<>();
                    // A null body or null post list skips storing but still calls back with that
                    // DTO and a null error.
                    if (chatterResponseDTO != null && chatterResponseDTO.getPosts() != null) {
                        for (Post post : chatterResponseDTO.getPosts()) {
                            if (!StringUtils.isEmpty(post.getDeletedStatus())) {
                                dltPostList.add(post);
                            }
                        }
                        chatterResponseDTO.getPosts().removeAll(dltPostList);
                        createUpdateChatter(chatterResponseDTO);

                    }
                    callback.onCallback(chatterResponseDTO, null);
                } else {
                    // A non-2xx response becomes an Exception whose message holds the HTTP code
                    // and message, with null data.
                    callback.onCallback(null, new Exception("HTTP " + response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<ChatterResponseDTO> call, Throwable t) {
                // A failure reaches the callback as null data with the Throwable wrapped as the error.
                callback.onCallback(null, new Exception(t));
            }
        });
    }

    /**
     * Checks deletedStatus again, so deleted posts are skipped even when this is called directly,
     * and their comments are not stored either. Each stored post and comment takes the response's
     * course code, each comment is linked to its parent post before it is stored, and users are
     * stored only when present.
     */
    public static void createUpdateChatter(ChatterResponseDTO chatterResponseDTO) {
        if (chatterResponseDTO.getPosts() != null && !chatterResponseDTO.getPosts().isEmpty()) {
            for (Post post : chatterResponseDTO.getPosts()) {
                if (StringUtils.isEmpty(post.getDeletedStatus())) {
                    post.setCourseCode(chatterResponseDTO.getCourseCode());
                    PostDAO.instance().createUpdate(post);
                    if (post.getUser() != null)
                        UserDAO.instance().createUpdate(post.getUser());

                    if (post.getComments() != null && !post.getComments().isEmpty()) {
                        for (Comment comment : post.getComments()) {
                            comment.setCourseCode(chatterResponseDTO.getCourseCode());
                            comment.setPost(post);
                            CommentDAO.instance().createUpdate(comment);
                            if (comment.getUser() != null)
                                UserDAO.instance().createUpdate(comment.getUser());
                        }
                    }
                }
            }
        }

    }


    /**
     * Looks up one post by id in the background and returns the started Task.
     */
    public static Task<Post> retrieveChatterPostFromCache(final String postId, Callback<Post> callback) {
        Task<Post> task = new Task<>(new Task.RunInBackground<Post>() {
            @Override
            public Post runInBackground() throws Exception {
                Post post = PostDAO.instance().get(postId);
                return post;
            }
        }, callback);
        task.execute();

        return task;
    }
}
