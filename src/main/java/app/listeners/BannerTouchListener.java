package app.listeners;

import com.my.target.b0_2;

// Синтетический класс (SAM адаптер) для OnTouchListener
public final class BannerTouchListener implements android.view.View.OnTouchListener {
    public final b0_2.e_2 handler;

    // Конструктор, принимающий обработчик
    public BannerTouchListener(b0_2.e_2 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        // Вызываем статический метод из класс обработчика
        return b0_2.a(handler, view, event);
    }
}
