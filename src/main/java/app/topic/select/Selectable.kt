/*
 * A list item that can be marked selected or unselected and that reports its name and id.
 */
package app.topic.select

interface Selectable {
    fun select()
    fun deselect()

    fun getName(): String

    fun getId(): String
}
