package image;

/**
 * Holds the nine values of an android.graphics.Matrix (row-major, as Matrix.getValues gives
 * them). decompose() yields the inverse transform: for the image view's matrix (bitmap to view
 * coordinates) it is the matrix that maps view coordinates back onto the bitmap.
 */
public class MatrixDecomposer {

    private final float[] values = new float[9];

    public MatrixDecomposer(float[] values) {
        System.arraycopy(values, 0, this.values, 0, 9);
    }

    /**
     * The inverse of this matrix. A matrix that cannot be inverted gives the identity.
     */
    public MatrixDecomposer decompose() {
        double a = values[0], b = values[1], c = values[2];
        double d = values[3], e = values[4], f = values[5];
        double g = values[6], h = values[7], i = values[8];
        double A = e * i - f * h;
        double B = -(d * i - f * g);
        double C = d * h - e * g;
        double det = a * A + b * B + c * C;
        if (det == 0 || Double.isNaN(det) || Double.isInfinite(det)) {
            return new MatrixDecomposer(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        }
        double D = -(b * i - c * h);
        double E = a * i - c * g;
        double F = -(a * h - b * g);
        double G = b * f - c * e;
        double H = -(a * f - c * d);
        double I = a * e - b * d;
        float[] inv = new float[]{
                (float) (A / det), (float) (D / det), (float) (G / det),
                (float) (B / det), (float) (E / det), (float) (H / det),
                (float) (C / det), (float) (F / det), (float) (I / det)};
        return new MatrixDecomposer(inv);
    }

    /**
     * The nine values, ready for Matrix.setValues.
     */
    public float[] toMatrixValues() {
        float[] out = new float[9];
        System.arraycopy(values, 0, out, 0, 9);
        return out;
    }
}
