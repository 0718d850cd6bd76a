package BandB.Lifestyle.Gallery.Multi.Touch.gallery;

/**
 * The items of one folder, in the order that they were read.
 */
public interface IImageList {
	public int getCount();

	public IImage getImageAt(int i);
}
