/*
 * Fetches one page of a course's chatter from the server over Retrofit and syncs the local post,
 * comment and user tables with it before the caller sees it. The request runs asynchronously, and
 * its response goes through wguCallback with chatterCustomActions as the processing step. For page
 * 0, the stored posts and comments for the course are cleared first, so that page replaces the
 * cache while later pages are added on top. Deleted posts are dropped from the DTO and never
 * stored.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.kotlin.lib.wguCallback
import edu.welvedor.students.android.kotlin.lib.wguCheck
import edu.welvedor.students.android.model.dao.chatter.CommentDAO
import edu.welvedor.students.android.model.dao.chatter.PostDAO
import edu.welvedor.students.android.model.dao.chatter.UserDAO
import edu.welvedor.students.android.model.dto.ChatterResponseDTO
import edu.welvedor.students.android.model.entity.chatter.Post
import edu.welvedor.students.android.network.services.chatter.ChatterServiceAPI
import edu.welvedor.students.android.utility.threading.Callback
import org.apache.commons.lang3.StringUtils
import retrofit2.Call
import retrofit2.Response

object ChatterFacadeV2 {

    private val TAG = ChatterFacadeV2::class.java.getSimpleName()

    fun retrieveChatterFromServer(
        username: String,
        courseCode: String,
        pageNumber: Long,
        callback: Callback<ChatterResponseDTO>?
    ) {
        val restService = WGUMobileApplication.retrofitController.retrofitInstanceV2.create(ChatterServiceAPI::class.java)
        // getChatter takes the course code first, then the username, then the page number, which
        // differs from this method's own parameter order.
        val callChatterResp = restService.getChatter(courseCode, username, pageNumber)

        callChatterResp.enqueue(object: retrofit2.Callback<ChatterResponseDTO>{
            override fun onResponse(call: Call<ChatterResponseDTO>, response: Response<ChatterResponseDTO>) {
                // The database is only touched when the body is non-null; a null DTO passes
                // through as null.
                val customProcess: (ChatterResponseDTO?) -> ChatterResponseDTO? = { dto -> dto?.let { chatterCustomActions(it) } }
                wguCallback(response, callback, customProcess)
            }

            override fun onFailure(call: Call<ChatterResponseDTO>, t: Throwable) {
                // On a transport failure no database work happens, and the error is handed to
                // wguCheck together with the caller's callback.
                wguCheck(t, callback)
            }
        })
    }

    private fun chatterCustomActions(response: ChatterResponseDTO): ChatterResponseDTO {
        //Delete all previously stored posts and comments for the course if the pageNumber is 0
        if (response.pageNumber == 0L) {
            // Clearing runs before the new page is stored, so after page 0 the course holds only
            // this response's posts and comments; for any other page nothing is cleared.
            PostDAO.instance().delete(PostDAO.instance().getForCourse(response.courseCode))
            CommentDAO.instance().delete(CommentDAO.instance().getForCourse(response.courseCode))
        }

        // Deleted posts are collected first and removed after the loop, because removing them from
        // response.posts during the loop would disturb the iteration.
        val deletedPosts = ArrayList<Post>()
        for (post in response.posts) {
            // Do not store any post that are deleted and do not attempt to store it
            if (!StringUtils.isEmpty(post.deletedStatus)) {
                deletedPosts.add(post)
            }
        }
        //Remove all deleted posts from the response
        response.posts.removeAll(deletedPosts)
        //Create or update Chatters
        createUpdateChatter(response)

        // This is the same DTO instance, now without deleted posts and with course codes and
        // parent-post links set on its entries.
        return response
    }

    /**
     * This method is to be called to create and update chatter for a particular course
     */
    private fun createUpdateChatter(chatterResponseDTO: ChatterResponseDTO) {
        if(chatterResponseDTO.posts != null && !chatterResponseDTO.posts.isEmpty()) {
            for(post in chatterResponseDTO.posts) {
                if(StringUtils.isEmpty(post.deletedStatus)) {
                    // The response's course code is set on each post and comment before saving,
                    // which ties them to the course that a page-0 clear targets.
                    post.setCourseCode(chatterResponseDTO.courseCode)
                    PostDAO.instance().createUpdate(post)
                    //Store non-null user for the post
                    if(post.user != null)
                        UserDAO.instance().createUpdate(post.user)
                    if (post.comments != null && !post.comments.isEmpty()) {
                        for (comment in post.comments) {
                            comment.setCourseCode(chatterResponseDTO.courseCode)
                            comment.post = post
                            CommentDAO.instance().createUpdate(comment)
                            //Store non-null user for the comment
                            if (comment.user != null) {
                                UserDAO.instance().createUpdate(comment.user)
                            }
                        }
                    }
                }
            }
        }
    }

}
