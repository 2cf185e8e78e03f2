package model

/** Something that the editor's debug log describes in one line, such as a gesture in progress. */
interface SceneDescriptor {
    fun describe(): String
}
