/*
 * Replaces the colour filter on the activity's shared photoView with a fixed colour matrix chosen
 * by the tapped index. Every tap installs a whole new filter, so effects never stack, and case 0
 * restores the plain photo. Android's ColorMatrix has four rows of five values. Each row computes
 * R', G', B' or A' from R, G, B and A plus a constant offset on a 0 to 255 scale, and the result
 * is clamped to that range.
 */
package app.editor.picker;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import com.syvario.fightphotoeditor.PLATER_EditphotoActivity;

/** Applies the colour filter of the tapped effect to the edited photo. */
public class EffectItemClickListener implements View.OnClickListener {
    public final EffectAdapter owner;
    public final int index;

    public EffectItemClickListener(EffectAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {


        // An index outside 0 to 23 falls to default and leaves the current filter as it is.
        switch (index) {

            case 0:

                // Identity matrix: each channel maps to itself, which clears any earlier effect.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{1.0f,
                                        0.0f, 0.0f, 0.0f, 0.0f,
                                        0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                                        0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f}

                )));
                break;
            case 1:

                // All three colour rows use the same weights, and these sum to 1.0, so the output
                // is grey and white stays white. Pure red (255, 0, 0) becomes about 54 in every
                // channel.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.213f, 0.715f, 0.072f, 0.0f, 0.0f,
                                        0.213f, 0.715f, 0.072f, 0.0f, 0.0f,
                                        0.213f, 0.715f, 0.072f, 0.0f, 0.0f,
                                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f}

                )));
                break;


            case 2:

                // Greyscale with the blue channel scaled down
                ColorMatrix matrix = new ColorMatrix();
                // setSaturation(0) builds the grey image first, and postConcat applies the blue
                // scale after it. A grey of 100 therefore ends as (100, 100, 80).
                matrix.setSaturation(0f);
                ColorMatrix scaleMatrix = new ColorMatrix();
                scaleMatrix.setScale(1f, 1f, 0.8f, 1f);
                matrix.postConcat(scaleMatrix);
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(matrix));

                break;
            case 3:

                // Red is halved and green scaled to 0.2, while the negative blue factor clamps any
                // non-zero blue to 0. Alpha becomes A minus R, so a fully red pixel turns
                // transparent and a pixel with no red keeps its alpha.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.5f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.2f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, -1.8f, 0.0f, 0.0f,
                        -1.0f, 0.0f, 0.0f, 1.0f, 0.0f}

                )));

                break;

            case 4:

                // Each channel becomes 3.2x minus 280.5. Values up to 87 go to 0, values from 168
                // reach 255, and 128 maps to about 129, giving a harsh contrast.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{3.2f, 0.0f, 0.0f, 0.0f, -280.5f,
                        0.0f, 3.2f, 0.0f, 0.0f, -280.5f,
                        0.0f, 0.0f, 3.2f, 0.0f, -280.5f,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f}

                )));

                break;
            case 5:

                // Contrast rises by 1.5 around the middle: 127.5 stays 127.5, 200 rises to 236.25
                // and 50 drops to 11.25.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.5f, 0f, 0f, 0f, -63.75f,
                        0f, 1.5f, 0f, 0f, -63.75f,
                        0f, 0f, 1.5f, 0f, -63.75f,
                        0f, 0f, 0f, 1f, 0f

                })));

                break;
            case 6:

                // Colours are doubled and alpha halved, so any channel above 127 saturates and an
                // opaque pixel ends at alpha 127.5.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        2f, 0f, 0f, 0f, 0f,
                        0f, 2f, 0f, 0f, 0f,
                        0f, 0f, 2f, 0f, 0f,
                        0f, 0f, 0f, 0.5f, 0f

                })));

                break;
            case 7:

                // The colour rows double each channel, and alpha is kept.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        2f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 2f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 2f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                        -0.1f, -0.1f, -0.1f, 0f, 1f

                })));

                break;
            case 8:

                // Colour is replaced by the constant (60, 60, 90), and alpha becomes 255 minus a
                // weighted brightness. White pixels vanish and black ones become fully opaque in
                // that tint.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        0, 0, 0, 0, 60,
                        0, 0, 0, 0, 60,
                        0, 0, 0, 0, 90,
                        -0.213f, -0.715f, -0.072f, 0, 255

                })));

                break;
            case 9:

                // Subtracts 60 from red and green and 90 from blue, clamping at 0, so the image
                // darkens and blue loses the most.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.0f, 0.0f, 0.0f, 0.0f, -60.0f,
                        0.0f, 1.0f, 0.0f, 0.0f, -60.0f,
                        0.0f, 0.0f, 1.0f, 0.0f, -90.0f,
                        0.0f, 0.0f, 0.0f, 1f, 0.0f})));

                break;
            case 10:

                // Same colour shift as case 9, but alpha is brightness plus 255, which never falls
                // below 255, so every pixel ends opaque.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1f, 0f, 0f, 0f, -60f,
                        0f, 1f, 0f, 0f, -60f,
                        0f, 0f, 1f, 0f, -90f,
                        0.213f, 0.715f, 0.072f, 0.0f, 255.0f})));

                break;
            case 11:
                // Same colour shift again, with alpha at 255 minus brightness, so a white pixel
                // ends transparent.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1f, 0f, 0f, 0f, -60f,
                        0f, 1f, 0f, 0f, -60f,
                        0f, 0f, 1f, 0f, -90f,
                        -0.213f, -0.715f, -0.072f, 0.0f, 255.0f})));

                break;
            case 12:

                // Adds 90 to blue only; as in case 10, the alpha row always reaches 255.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1f, 0f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        0f, 0f, 1f, 0f, 90f,
                        0.213f, 0.715f, 0.072f, 0f, 255

                })));
                break;
            case 13:
                // Every colour row is zero, giving black, and alpha takes the red value. Strongly
                // red areas show as opaque black and areas with no red disappear.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        1, 0, 0, 0, 0

                })));

                break;

            case 14:

                // Cases 14 to 23 only scale each channel, alpha included. An alpha factor above 1
                // cannot lift an opaque pixel past 255, so on an opaque photo only the colour
                // scales show. For example, red 200 times 1.375 clamps to 255.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.375F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.390625F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.1640625F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.6796875F, 0.0F
                })));

                break;
            case 15:

                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.5234375F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.203125F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.015625F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.28125F, 0.0F
                })));

                break;
            case 16:

                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.0390625F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.3671875F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.5F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.4921875F, 0.0F
                })));

                break;
            case 17:

                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.5625F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.565625F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.5234375F, 0.0F
                })));

                break;
            case 18:

                // Here the alpha factor is below 1, so an opaque pixel drops to alpha of about
                // 205.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        0.9609375F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.6171875F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.40625F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 0.8046875F, 0.0F
                })));

                break;
            case 19:

                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        0.7109375F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.34375F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.35625F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.9921875F, 0.0F
                })));

                break;
            case 20:

                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.0703125F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.25F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.140625F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.4140625F, 0.0F
                })));

                break;
            case 21:

                // Green and blue are cut hard, and the alpha factor of about 0.73 makes opaque
                // pixels partly transparent.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.671875F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 0.7265625F, 0.0F
                })));

                break;
            case 22:

                // Same colour scales as case 21, but the alpha factor is above 1, so opaque pixels
                // stay opaque.
                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.671875F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.8671875F, 0.0F
                })));

                break;
            case 23:

                PLATER_EditphotoActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.5625F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.5234375F, 0.0F
                })));
                break;

            default:
                break;
        }
    }
}
