package category

/** The failure that a renderer request or a frame lookup reports; the sources give it no members. */
interface CategoryClickListener
