/*
 * Represents one comment on a post. ORMLite stores it in the ChatterComments table, and Parcelable
 * lets Android flatten it into a Parcel and rebuild it through CREATOR. Almost every value is kept
 * as a string, counts and flags included. The parcel carries seventeen strings followed by the
 * post, and leaves out studentId and mId.
 */
package edu.welvedor.students.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ChatterComments")
public class CommentsEntity implements Parcelable {

	public static final String LOG_TAG = "Comments";

	/**
	 * Left out of the parcel, so this value comes back only from the database or through
	 * setStudentId.
	 */
	@DatabaseField
	private String studentId = "";
	@DatabaseField
	private String fileSize;
	/**
	 * A plain column that holds the comment's own id as a string. The table key is mId, and
	 * nothing in this mapping makes this value unique.
	 */
	@DatabaseField
	private String id;
	/**
	 * Local key that the database generates on insert. It is not parceled, so a rebuilt instance
	 * holds 0 here.
	 */
	@DatabaseField(generatedId = true)
	private int mId;
	@DatabaseField
	private String body;
	@DatabaseField
	private String deletedStatus;
	@DatabaseField
	private String fileDescription;
	@DatabaseField
	private String fileType;
	@DatabaseField
	private String fileName;
	@DatabaseField
	private String numberOfLikes;
	@DatabaseField
	private String likedByUser;
	@DatabaseField
	private String type;
	@DatabaseField
	private String createdDate;
	@DatabaseField
	private String userId;
	@DatabaseField
	private String degreeProgramName;
	@DatabaseField
	private String student;
	@DatabaseField
	private String lastInitial;
	@DatabaseField
	private String defaultPhoto;
	@DatabaseField
	private String firstName;

	/**
	 * foreign=true stores only the post's id column. Without auto refresh, a comment read from the
	 * table gets a PostsEntity that holds just that id until it is refreshed.
	 */
	@DatabaseField(foreign = true)
	private PostsEntity postsEntity;


	public CommentsEntity() { }

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; moving or adding a field on
	 * only one side shifts every later value into the wrong field.
	 */
	public CommentsEntity(Parcel parcel) {
		this.fileSize = parcel.readString();
		this.id = parcel.readString();
		this.body = parcel.readString();
		this.deletedStatus = parcel.readString();
		this.fileDescription = parcel.readString();
		this.fileType = parcel.readString();
		this.fileName = parcel.readString();
		this.numberOfLikes = parcel.readString();
		this.likedByUser = parcel.readString();
		this.type = parcel.readString();
		this.createdDate = parcel.readString();
		this.userId = parcel.readString();
		this.degreeProgramName = parcel.readString();
		this.student = parcel.readString();
		this.lastInitial = parcel.readString();
		this.defaultPhoto = parcel.readString();
		this.firstName = parcel.readString();
		// The PostsEntity class loader lets the framework find that class's CREATOR when it
		// rebuilds the nested post; if null was written, this returns null.
		this.postsEntity = parcel.readParcelable(PostsEntity.class.getClassLoader());
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getDeletedStatus() {
		return deletedStatus;
	}

	public void setDeletedStatus(String deletedStatus) {
		this.deletedStatus = deletedStatus;
	}

	public String getFileDescription() {
		return fileDescription;
	}

	public void setFileDescription(String fileDescription) {
		this.fileDescription = fileDescription;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getNumberOfLikes() {
		return numberOfLikes;
	}

	public void setNumberOfLikes(String numberOfLikes) {
		this.numberOfLikes = numberOfLikes;
	}

	public String getLikedByUser() {
		return likedByUser;
	}

	public void setLikedByUser(String likedByUser) {
		this.likedByUser = likedByUser;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	@Override
	public int describeContents() {
		// 0 means the flattened form holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(fileSize);
		out.writeString(id);
		out.writeString(body);
		out.writeString(deletedStatus);
		out.writeString(fileDescription);
		out.writeString(fileType);
		out.writeString(fileName);
		out.writeString(numberOfLikes);
		out.writeString(likedByUser);
		out.writeString(type);
		out.writeString(createdDate);
		out.writeString(userId);
		out.writeString(degreeProgramName);
		out.writeString(student);
		out.writeString(lastInitial);
		out.writeString(defaultPhoto);
		out.writeString(firstName);
		// The nested post is written last, matching the final read in the parcel constructor.
		out.writeParcelable(postsEntity, 1);
	}

	/**
	 * Android needs this static CREATOR field to unparcel the class. createFromParcel delegates to
	 * the parcel constructor, and newArray builds typed arrays.
	 */
	public static final Parcelable.Creator<CommentsEntity> CREATOR = new Parcelable.Creator<CommentsEntity>() {
		@Override
		public CommentsEntity createFromParcel(Parcel in) {
			return new CommentsEntity(in);
		}

		@Override
		public CommentsEntity[] newArray(int size) {
			return new CommentsEntity[size];
		}

	};

	public PostsEntity getPostsEntity() {
		return postsEntity;
	}

	public void setPostsEntity(PostsEntity postsEntity) {
		this.postsEntity = postsEntity;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDegreeProgramName() {
		return degreeProgramName;
	}

	public void setDegreeProgramName(String degreeProgramName) {
		this.degreeProgramName = degreeProgramName;
	}

	public String getStudent() {
		return student;
	}

	public void setStudent(String student) {
		this.student = student;
	}

	public String getLastInitial() {
		return lastInitial;
	}

	public void setLastInitial(String lastInitial) {
		this.lastInitial = lastInitial;
	}

	public String getDefaultPhoto() {
		return defaultPhoto;
	}

	public void setDefaultPhoto(String defaultPhoto) {
		this.defaultPhoto = defaultPhoto;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
