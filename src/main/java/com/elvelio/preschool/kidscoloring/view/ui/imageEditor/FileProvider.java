/*
 * Subclass of the AndroidX FileProvider that adds nothing of its own.
 */
package com.elvelio.preschool.kidscoloring.view.ui.imageEditor;

public class FileProvider extends androidx.core.content.FileProvider {
}
