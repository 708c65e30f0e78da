// Stand-in for the Linkface liveness SDK (com.linkface.liveness.view.LFGifView): plays a GIF from a raw resource, scaled to the view.
package com.linkface.liveness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class LFGifView extends View {

    private Movie movie;
    private long movieStart;

    public LFGifView(Context context) {
        super(context);
    }

    public LFGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int rawId) {
        try (InputStream stream = getResources().openRawResource(rawId)) {
            movie = Movie.decodeStream(stream);
        } catch (IOException e) {
            movie = null;
        }
        movieStart = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        canvas.save();
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        invalidate();
    }
}
