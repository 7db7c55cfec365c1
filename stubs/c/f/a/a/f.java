/*
 * Stand-in for the image cropper's crop options, under their shrunk names: e is the guidelines
 * setting, j_2 a flag the home screen sets; f() checks them.
 */
package c.f.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

public class f implements Parcelable {
    public static final Creator<f> CREATOR = new Creator<f>() {
        @Override
        public f createFromParcel(Parcel in) {
            f options = new f();
            options.e = CropImageView.d_2.values()[in.readInt()];
            options.j_2 = in.readInt() != 0;
            return options;
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };

    public CropImageView.d_2 e;
    public boolean j_2;

    public void f() {
        if (e == null) {
            throw new IllegalArgumentException("Guidelines must be set");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(e.ordinal());
        dest.writeInt(j_2 ? 1 : 0);
    }
}
