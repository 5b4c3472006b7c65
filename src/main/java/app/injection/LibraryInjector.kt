/*
 * Holds one process-wide AppComponent in a companion object. buildComponent must run before
 * getLibraryComponent, and each buildComponent call replaces the previous component with one built
 * around the given context.
 */
package app.injection

import android.content.Context
import kotlin.UninitializedPropertyAccessException

internal class LibraryInjector {
    companion object{
        private lateinit var libraryComponent: AppComponent

        internal fun getLibraryComponent(): AppComponent {
            // Fails with a message naming buildComponent rather than the bare lateinit error.
            if(!::libraryComponent.isInitialized) {
                throw UninitializedPropertyAccessException("Property LibraryComponent has not initialized. Make sure to initialize the DaggerInjector by using buildComponent function before accessing getLibraryComponent.")
            }
            return libraryComponent
        }

        internal fun buildComponent(context: Context) {
            libraryComponent = DaggerAppComponent.builder()
                .setAppModule(AppModule(context))
                .build()
        }
    }
}
