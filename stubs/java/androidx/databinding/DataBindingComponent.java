/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data binding compiler
 * generates for an app (databinding-runtime is not served by Maven Central). The app's binding
 * classes only pass a component along; none of them asks it for an adapter instance, so the
 * interface declares no getters.
 */
package androidx.databinding;

/**
 * The component handed to binding constructors, DataBindingUtil and the mapper. It would carry
 * instance binding adapters; this app binds through static adapters only.
 */
public interface DataBindingComponent {
}
