package unnamed

object FindUpdaterFold : Lambda(2), Function2 {
    override fun invoke(last: Any?, element: Any?): Any? {
        val found = last as ThreadContextElement<*>?
        element as CoroutineContext.Element
        // The first ThreadContextElement found is kept, and later ones are ignored.
        return found ?: element as? ThreadContextElement<*>
    }
}
