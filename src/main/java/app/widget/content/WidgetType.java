/*
 * Defines widget kinds as fixed instances, each pairing a label string resource, a color and an
 * icon drawable resource. The static block creates every instance once, and both the static
 * accessors and the Companion getters return those same shared objects. The types list holds only
 * hitokoto, poetry, motto and today, in that order, so launcher, birthOrDie, timerNote and
 * otherToday are left out of it.
 */
package app.widget.content;

import android.graphics.Color;

import com.evdavex.mojito.widget.pkg.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class WidgetType {
	@NotNull
	public static final Companion companion;
	public final int iconRes;
	@NotNull
	public static final WidgetType launcher;
	@NotNull
	public static final WidgetType birthOrDie;
	@NotNull
	public static final WidgetType hitokoto;
	@NotNull
	public static final WidgetType poetry;
	@NotNull
	public static final WidgetType motto;
	@NotNull
	public static final WidgetType timerNote;
	@NotNull
	public static final WidgetType today;
	// same label, color and icon as today
	@NotNull
	public static final WidgetType otherToday;
	@NotNull
	public static final List<WidgetType> types;
	public final int color;
	public final int labelRes;
	static {
		companion = new Companion(null);
		launcher = new WidgetType(R.string.widget_launcher, Color.BLACK, R.drawable.ic_widget);
		birthOrDie = new WidgetType(R.string.widget_birth_or_die, Color.BLUE, R.drawable.ic_widget);
		hitokoto = new WidgetType(R.string.widget_hitokoto, Color.WHITE, R.drawable.widget_ic_motto);
		poetry = new WidgetType(R.string.widget_poetry, Color.WHITE, R.drawable.widget_ic_motto);
		motto = new WidgetType(R.string.widget_motto, Color.WHITE, R.drawable.widget_ic_motto);
		timerNote = new WidgetType(R.string.widget_timer_note, Color.WHITE, R.drawable.widget_ic_timer_note);
		today = new WidgetType(R.string.widget_today, Color.WHITE, R.drawable.widget_ic_today);
		// This is a separate object from today. Because WidgetType declares no equals, comparisons
		// tell the two apart.
		otherToday = new WidgetType(R.string.widget_today, Color.WHITE, R.drawable.widget_ic_today);
		types = kotlin.collections.CollectionsKt.listOf(new WidgetType[]{
				hitokoto,
				poetry,
				motto,
				today
		});
	}

	public static final WidgetType hitokoto() {
		return hitokoto;
	}

	public static final WidgetType motto() {
		return motto;
	}

	public static final WidgetType poetry() {
		return poetry;
	}

	public static final WidgetType timerNote() {
		return timerNote;
	}

	public static final WidgetType today() {
		return today;
	}

	/**
	 * Returns the list with a raw type; the Companion getter exposes it with the WidgetType
	 * element type.
	 */
	public static final List types() {
		return types;
	}

	public final int getIconRes() {
		return this.iconRes;
	}

	public final int getLabelRes() {
		return this.labelRes;
	}

	/**
	 * Takes its arguments in the order label resource, color value, icon resource, which the
	 * static block follows.
	 */
	public WidgetType(int labelRes, int color, int iconRes) {
		super();
		this.labelRes = labelRes;
		this.color = color;
		this.iconRes = iconRes;
	}

	/**
	 * Forwards to the static accessors and offers no getter for launcher, birthOrDie or
	 * otherToday.
	 */
	public static final class Companion {
		@NotNull
		public final WidgetType getHitokoto() {
			return WidgetType.hitokoto();
		}

		@NotNull
		public final WidgetType getMotto() {
			return WidgetType.motto();
		}

		@NotNull
		public final WidgetType getPoetry() {
			return WidgetType.poetry();
		}

		@NotNull
		public final WidgetType getTimerNote() {
			return WidgetType.timerNote();
		}

		@NotNull
		public final WidgetType getToday() {
			return WidgetType.today();
		}

		@NotNull
		public final List<WidgetType> getTypes() {
			return WidgetType.types();
		}

		private Companion() {
			super();
		}

		/**
		 * Only delegates to the private constructor; the static block uses it to create the single
		 * Companion.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
