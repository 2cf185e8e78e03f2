/*
 * Holds a creator's display name, imported project count and linked social accounts.
 */
package creator.profile

data class CreatorProfile(
    val profileName: String,
    val importedProjects: Int,
    val socialMediaAccounts: List<SocialAccount>
)
