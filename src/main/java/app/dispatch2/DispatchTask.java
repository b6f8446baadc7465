/*
 * Groups several unrelated callbacks behind one class, so one instance can serve as whichever
 * callback the caller registers it as. Each instance holds a kind code and two untyped slots,
 * target and arg. Each callback casts these slots to the types it needs. Where a callback has more
 * than one behaviour, the kind picks the branch. The caller must build the task with objects that
 * match the callback that will be invoked, or the casts throw ClassCastException.
 */
package app.dispatch2;

import a2.o0_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.f2_2;
import com.my.target.j2_2;
import com.my.target.m4_2;
import com.my.target.s5_2;
import com.my.target.v0_2;

import da.r0;

import l4.m0_2;

import y0.k0_2;

import app.downloads.DownloadGateway;
import app.downloads.DownloadsManager;
import download.DownloadStatus;

public final class DispatchTask implements v0.b_2.a_2, x2.q_2.a_2, u2.f_2.g_2.a_2, Continuation, com.my.target.l_2.b_2, v0_2.a_2, k8.k_2 {
   /**
    * Selects the branch in invoke and then; the other callbacks ignore it.
    */
   public final int kind;
   public final Object target;
   public final Object arg;

   public DispatchTask(final int kind, final Object target, final Object arg) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void a(final a8.b_2 changed) {
      final a8.b_2 download = (a8.b_2) this.target;
      final DownloadGateway downloadGateway = (DownloadGateway) this.arg;
      // A null change or a change to a different item does nothing; only the tracked item's id
      // triggers the Paused event, which goes out before the status is set to ERROR.
      if (changed != null && changed.getId() == download.getId()) {
         final DownloadsManager.DownloadEvent.Paused instance = DownloadsManager.DownloadEvent.Paused.INSTANCE;
         final cb.l_2 listener = downloadGateway.eventListener;
         if (listener != null) {
            listener.invoke(instance);
         }
         downloadGateway.updateStatus(DownloadStatus.ERROR);
      }
   }

   @Override
   public final void a(final com.my.target.o_2 ad, final String s) {
      f2_2.b((f2_2) this.target, (m4_2) this.arg, (j2_2) ad, s);
   }

   @Override
   public final m0_2 c(final int index, final o0_2 group, final int[] supports) {
      final u2.f_2.c_2 parameters = (u2.f_2.c_2) this.target;
      final int[] maxVideoSizeSv = (int[]) this.arg;
      // The arg array is indexed by the group index, so it needs at least index + 1 entries.
      final int mixedSupport = maxVideoSizeSv[index];
      final int maxWidth = parameters.i;
      final int maxHeight = parameters.j;
      final boolean mayRotate = parameters.k;
      // Smallest pixel count among the formats that still fill the viewport.
      int maxPixels;
      // If either bound is Integer.MAX_VALUE there is no viewport limit; maxPixels stays at
      // MAX_VALUE and every track is later marked within the viewport.
      if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
         maxPixels = Integer.MAX_VALUE;
         for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            final k0_2 format = group.d[trackIndex];
            final int formatWidth = format.q;
            if (formatWidth > 0) {
               final int formatHeight = format.r;
               if (formatHeight > 0) {
                  int targetWidth;
                  int targetHeight;
                  // When rotation is allowed and the format's orientation differs from the
                  // viewport's, the bounds are swapped; a 720x1280 format against 1920x1080 is
                  // fitted into 1080x1920.
                  if (mayRotate && (formatWidth > formatHeight) != (maxWidth > maxHeight)) {
                     targetWidth = maxHeight;
                     targetHeight = maxWidth;
                  }
                  else {
                     targetWidth = maxWidth;
                     targetHeight = maxHeight;
                  }
                  // Comparing the cross products decides whether width or height limits the fit.
                  // The other side is then scaled with ceiling division, which keeps the aspect
                  // ratio.
                  final int scaledByHeight = formatWidth * targetHeight;
                  final int scaledByWidth = formatHeight * targetWidth;
                  Point point;
                  // Example: a 640x480 format in 1920x1080 gives 691200 and 921600, so height
                  // limits the fit and the point is (ceil(691200/480), 1080) = (1440, 1080).
                  if (scaledByHeight >= scaledByWidth) {
                     point = new Point(targetWidth, (scaledByWidth + formatWidth - 1) / formatWidth);
                  }
                  else {
                     point = new Point((scaledByHeight + formatHeight - 1) / formatHeight, targetHeight);
                  }
                  final int width = format.q;
                  final int height = format.r;
                  final int pixels = width * height;
                  // A format qualifies only if it covers at least 98% of the fitted size on each
                  // side, truncated to int; among those, the smallest pixel count is kept. The
                  // 640x480 example needs width 1411 and fails.
                  if (width >= (int) (point.x * 0.98f) && height >= (int) (point.y * 0.98f) && pixels < maxPixels) {
                     maxPixels = pixels;
                  }
               }
            }
         }
      }
      else {
         maxPixels = Integer.MAX_VALUE;
      }
      final l4.t_2.a_2 builder = new l4.t_2.a_2<>();
      for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
         final k0_2 format = group.d[trackIndex];
         final int width = format.q;
         int height;
         int pixels;
         // A dimension of -1 means unknown; such a track gets pixels -1 and counts as within the
         // viewport only when there is no limit.
         if (width != -1 && (height = format.r) != -1) {
            pixels = width * height;
         }
         else {
            pixels = -1;
         }
         final boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
         final int support = supports[trackIndex];
         // One entry per track, in track order; supports must therefore hold at least group.a
         // values.
         builder.c(new u2.f_2.h_2(index, group, trackIndex, parameters, support, mixedSupport, withinViewport));
      }
      return builder.e();
   }

   @Override
   public final void d() {
      s5_2.b((s5_2) this.target, (com.my.target.k_2) this.arg);
   }

   @Override
   public final Object execute() {
      final o_2 uploader = (o_2) this.target;
      // Hands the arg Iterable to uploader.c.o; null is returned because the interface requires a
      // value.
      uploader.c.o((Iterable) this.arg);
      return null;
   }

   @Override
   public final void invoke(final Object o) {
      // Kinds 1, 2 and 3 have their own calls. Every other kind, 0 included, takes the default
      // branch, which passes arg to onVideoSizeChanged and then calls m0.
      switch (this.kind) {
         default:
             final y2.r_2 r = (y2.r_2) this.arg;
             ((z0.b_2) o).onVideoSizeChanged(r);
             ((z0.b_2) o).m0();
             break;
         case 3:
             ((z0.b_2) o).b();
             ((z0.b_2) o).d();
             break;
         case 2:
             ((z0.b_2) o).o();
             break;
         case 1:
             ((z0.b_2) o).E();
             break;
     }
   }

   @Override
   public final Object then(final Task task) {
      switch (this.kind) {
         case 6: {
            final e6.o_2 owner = (e6.o_2) this.target;
            final r0 request = (r0) this.arg;
            // Kind 6 maps the finished task's result through O0, with owner.c, and wraps it in an
            // already-completed task.
            return Tasks.forResult(((da.l0_2) task.getResult()).O0(request, owner.c));
         }
         default: {
            final Context context = (Context) this.target;
            final Intent intent = (Intent) this.arg;
            // The result is unboxed only on Android O or later, so a null result throws there. Any
            // value other than 402, or an older platform, returns the input task unchanged.
            return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                  ? o6.k_2.a(context, intent).continueWith(new f6.f_2(1), new androidx.room.k_2(26)) : task;
         }
      }
   }
}
