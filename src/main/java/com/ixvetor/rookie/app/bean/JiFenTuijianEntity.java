/*
 * Points-shop item made Parcelable; writeToParcel and CREATOR must agree on field order.
 */
package com.ixvetor.rookie.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A points-shop item. getContent() is its description, getPicUrl() its images URL.
 */
public class JiFenTuijianEntity implements Parcelable {
	private String id;
	private String images;
	private String imagesa;
	private String title;
	private String score;
	private String type;
	private String description;

	/**
	 * CREATOR relies on this no-argument constructor and then sets the fields directly.
	 */
	public JiFenTuijianEntity() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicUrl() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getImagesa() {
		return imagesa;
	}

	public void setImagesa(String imagesa) {
		this.imagesa = imagesa;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int describeContents() {
		// 0 because the fields are plain strings and no file descriptor is written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Seven strings in a fixed order; a field added here must be read at the same position in
		// createFromParcel, or every later field shifts.
		out.writeString(id);
		out.writeString(images);
		out.writeString(imagesa);
		out.writeString(title);
		out.writeString(score);
		out.writeString(type);
		out.writeString(description);
	}

	public static final Parcelable.Creator<JiFenTuijianEntity> CREATOR = new Parcelable.Creator<JiFenTuijianEntity>() {
		@Override
		public JiFenTuijianEntity createFromParcel(Parcel in) {
			JiFenTuijianEntity e = new JiFenTuijianEntity();
			// Reads back in exactly the order writeToParcel wrote them; null strings come back as
			// null.
			e.id = in.readString();
			e.images = in.readString();
			e.imagesa = in.readString();
			e.title = in.readString();
			e.score = in.readString();
			e.type = in.readString();
			e.description = in.readString();
			return e;
		}

		@Override
		public JiFenTuijianEntity[] newArray(int size) {
			// Returns an array of nulls of the requested size, as Parcelable arrays need.
			return new JiFenTuijianEntity[size];
		}
	};
}
