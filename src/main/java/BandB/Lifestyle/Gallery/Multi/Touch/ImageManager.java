/*
 * Turns a media-store URI for one folder into an in-memory list of stills or videos, and carries
 * the description of such a list between components. ImageListParam holds location, inclusion,
 * sort and bucket id, and is written to and read from a Parcel field by field; getImageListParam
 * and getEmptyImageListParam fill it. makeImageList queries the table named by the URI once, wraps
 * each row as an Image or a VideoObject, and returns a fixed list over them.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImage;
import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImageList;
import BandB.Lifestyle.Gallery.Multi.Touch.gallery.Image;
import BandB.Lifestyle.Gallery.Multi.Touch.gallery.VideoObject;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads one folder (bucket) of the media store into an image list.
 */
public class ImageManager {
	/**
	 * Any other sort value, such as 0, orders newest first in makeImageList.
	 */
	public static final int SORT_ASCENDING = 1;

	public enum DataLocation { EXTERNAL }

	/**
	 * Names an image list: where it lies, what it includes, its sort and its bucket. It rides in
	 * an intent as "image_list".
	 */
	public static class ImageListParam implements Parcelable {
		public DataLocation mLocation;
		public int mInclusion;
		public int mSort;
		public String mBucketId;
		public boolean mIsEmptyImageList;

		public int describeContents() {
			return 0;
		}

		/**
		 * The field order here must match createFromParcel exactly; the enum travels by name with
		 * null kept as null, and the boolean as 1 or 0.
		 */
		public void writeToParcel(Parcel out, int flags) {
			out.writeString(mLocation == null ? null : mLocation.name());
			out.writeInt(mInclusion);
			out.writeInt(mSort);
			out.writeString(mBucketId);
			out.writeInt(mIsEmptyImageList ? 1 : 0);
		}

		public static final Parcelable.Creator<ImageListParam> CREATOR = new Parcelable.Creator<ImageListParam>() {
			public ImageListParam createFromParcel(Parcel in) {
				ImageListParam param = new ImageListParam();
				String location = in.readString();
				// valueOf throws for a name that DataLocation lacks, so both ends must share the
				// enum.
				param.mLocation = location == null ? null : DataLocation.valueOf(location);
				param.mInclusion = in.readInt();
				param.mSort = in.readInt();
				param.mBucketId = in.readString();
				param.mIsEmptyImageList = in.readInt() != 0;
				return param;
			}

			public ImageListParam[] newArray(int size) {
				return new ImageListParam[size];
			}
		};
	}

	public static ImageListParam getImageListParam(DataLocation location, int inclusion, int sort, String bucketId) {
		ImageListParam param = new ImageListParam();
		param.mLocation = location;
		param.mInclusion = inclusion;
		param.mSort = sort;
		param.mBucketId = bucketId;
		return param;
	}

	/**
	 * Only mIsEmptyImageList is set; location and bucket id stay null, and inclusion and sort stay
	 * 0.
	 */
	public static ImageListParam getEmptyImageListParam() {
		ImageListParam param = new ImageListParam();
		param.mIsEmptyImageList = true;
		return param;
	}

	/**
	 * The rows of the table that the URI names (images or video) in the bucket of its "bucketId"
	 * query parameter, by date taken: oldest first for SORT_ASCENDING, else newest first.
	 */
	public static IImageList makeImageList(ContentResolver cr, Uri uri, int sort) {
		final ArrayList<IImage> images = new ArrayList<IImage>();
		// The query is dropped, so the bare table URI serves both for the query and as the base of
		// each row URI.
		Uri tableUri = uri.buildUpon().clearQuery().build();
		String bucketId = uri.getQueryParameter("bucketId");
		// Any path segment equal to "video" makes every row a VideoObject.
		boolean isVideo = tableUri.getPathSegments().contains("video");
		// Without a bucketId parameter there is no selection, so every row of the table is read.
		Cursor cursor = cr.query(tableUri, new String[] { "_id", "_data" },
				bucketId == null ? null : "bucket_id = ?", bucketId == null ? null : new String[] { bucketId },
				"datetaken" + (sort == SORT_ASCENDING ? " ASC" : " DESC"));
		// A null cursor yields an empty list rather than an error.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Each row URI is the table URI with the row's _id appended, e.g. id 42 adds /42.
				Uri rowUri = ContentUris.withAppendedId(tableUri, cursor.getLong(0));
				images.add(isVideo ? new VideoObject(rowUri, cursor.getString(1)) : new Image(rowUri, cursor.getString(1)));
			}
			cursor.close();
		}
		// The rows are read once here, so later changes to the store do not show; getImageAt
		// throws for an index outside 0 to count-1.
		return new IImageList() {
			public int getCount() {
				return images.size();
			}

			public IImage getImageAt(int i) {
				return images.get(i);
			}
		};
	}
}
