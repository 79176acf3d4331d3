// Stand-in for the maker's SDK (not served).
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {
    private static int c(float v) { return v < 0 ? 0 : (v > 255 ? 255 : (int) v); }

    /** Smooths (3x3 box blur, blended by smooth/10) and whitens (adds white*1.5) in place. */
    public static void handleSmoothAndWhiteSkin(Bitmap bmp, float smooth, float white) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] p = new int[w * h];
        bmp.getPixels(p, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        float blend = Math.max(0f, Math.min(1f, smooth / 10f));
        float add = Math.max(0f, white) * 1.5f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int px = p[y * w + x];
                float r = Color.red(px), g = Color.green(px), b = Color.blue(px);
                if (blend > 0) {
                    int sr = 0, sg = 0, sb = 0, n = 0;
                    for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int q = p[yy * w + xx];
                        sr += Color.red(q); sg += Color.green(q); sb += Color.blue(q); n++;
                    }
                    r = r * (1 - blend) + sr / (float) n * blend;
                    g = g * (1 - blend) + sg / (float) n * blend;
                    b = b * (1 - blend) + sb / (float) n * blend;
                }
                out[y * w + x] = Color.argb(Color.alpha(px), c(r + add), c(g + add), c(b + add));
            }
        }
        bmp.setPixels(out, 0, w, 0, 0, w, h);
    }

    /** Applies filter number position (0 = unchanged) in place, or on a copy when src is immutable, and returns it. */
    public static Bitmap a(Bitmap src, int position) {
        Bitmap bmp = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        if (position <= 0) return bmp;
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] p = new int[w * h];
        bmp.getPixels(p, 0, w, 0, 0, w, h);
        for (int i = 0; i < p.length; i++) {
            int px = p[i];
            float r = Color.red(px), g = Color.green(px), b = Color.blue(px);
            float gray = 0.299f * r + 0.587f * g + 0.114f * b;
            float nr = r, ng = g, nb = b;
            switch (position % 12) {
                case 1: nr = ng = nb = gray; break;                                        // grayscale
                case 2: nr = gray * 1.07f + 40; ng = gray * 0.95f + 20; nb = gray * 0.75f; break; // sepia
                case 3: nr = 255 - r; ng = 255 - g; nb = 255 - b; break;                   // invert
                case 4: nr = r + 40; ng = g + 10; nb = b - 30; break;                       // warm
                case 5: nr = r - 30; ng = g + 5; nb = b + 40; break;                        // cool
                case 6: nr = (r - 128) * 1.6f + 128; ng = (g - 128) * 1.6f + 128; nb = (b - 128) * 1.6f + 128; break; // contrast
                case 7: nr = r * 0.6f; ng = g * 0.6f; nb = b * 0.6f; break;                // darken
                case 8: nr = r * 0.7f; ng = g + 50; nb = b * 0.7f; break;                  // green tint
                case 9: nr = r * 0.7f; ng = g * 0.7f; nb = b + 60; break;                  // blue tint
                case 10: nr = r + 60; ng = g * 0.7f; nb = b * 0.7f; break;                 // red tint
                case 11: nr = gray > 127 ? 255 : 0; ng = nr; nb = nr; break;               // black & white
                default: nr = r + 50; ng = g + 50; nb = b * 0.6f; break;                   // yellow tint
            }
            p[i] = Color.argb(Color.alpha(px), c(nr), c(ng), c(nb));
        }
        bmp.setPixels(p, 0, w, 0, 0, w, h);
        return bmp;
    }
}
