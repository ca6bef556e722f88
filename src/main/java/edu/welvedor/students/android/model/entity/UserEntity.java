/*
 * Describes a post or comment author. ORMLite stores it in the ChatterUser table, and it passes
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * same six strings in the same order, and Android calls CREATOR to rebuild an object. The other
 * fields live only in the database.
 */
package edu.welvedor.students.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ChatterUser")
public class UserEntity implements Parcelable {

	/**
	 * ORMLite fills mId on insert. It is the row key and is separate from the string id.
	 */
	@DatabaseField(generatedId = true)
	private int mId;

	/**
	 * Starts as an empty string, not null. It keeps that value after unparceling because the
	 * parcel does not carry it.
	 */
	@DatabaseField
	private String studentId = "";

	@DatabaseField
    private String id;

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
	 * Each foreign field stores only the linked entity's id in a column. Until refreshed, the
	 * getter returns an object with just that id set.
	 */
	@DatabaseField(foreign = true)
	private PostsEntity postsEntity;

	@DatabaseField(foreign = true)
	private CommentsEntity commentsEntity;

	public static final String LOG_TAG = "User";

	public UserEntity() {
		// ORMLite needs a default constructor
	}
	
    /**
     * Reads the strings in the order writeToParcel wrote them. Changing one order without the
     * other would shift every value into the wrong field.
     */
    public UserEntity(Parcel parcel) {
        id = parcel.readString();
        degreeProgramName = parcel.readString();
        student = parcel.readString();
        lastInitial = parcel.readString();
        defaultPhoto = parcel.readString();
        firstName = parcel.readString();
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
	
	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}
	
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(degreeProgramName);
        out.writeString(student);
        out.writeString(lastInitial);
        out.writeString(defaultPhoto);
        out.writeString(firstName);
    }
    
    public static final Parcelable.Creator<UserEntity> CREATOR =  
    new Parcelable.Creator<UserEntity>() {  
        public UserEntity createFromParcel(Parcel in) {  
            return new UserEntity(in);  
        }

        // Android uses this to size arrays of parceled users; every slot starts null.
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }  
    };

	public PostsEntity getPostsEntity() {
		return postsEntity;
	}

	public void setPostsEntity(PostsEntity chatterPostEntity) {
		this.postsEntity = chatterPostEntity;
	}

	public CommentsEntity getCommentsEntity() {
		return commentsEntity;
	}

	public void setCommentsEntity(CommentsEntity chatterPostEntity) {
		this.commentsEntity = chatterPostEntity;
	}
	
}
