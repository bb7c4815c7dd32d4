package androidx.databinding;

/** The data binding compiler generates this (empty when no @BindingAdapter needs an instance). */
public interface DataBindingComponent {}
