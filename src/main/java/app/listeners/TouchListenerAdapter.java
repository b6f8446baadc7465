package app.listeners;

import com.my.target.f5_2;

// Синтетический класс (SAM адаптер) для OnTouchListener
public final class TouchListenerAdapter implements android.view.View.OnTouchListener {
    public final f5_2.b_2 handler;

    // Конструктор, принимающий обработчик
    public TouchListenerAdapter(f5_2.b_2 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        // Вызываем статический метод из класс обработчика
        return f5_2.a(handler, view, event);
    }
}
