package app.monetization

import app.settings4.DisplayFlags

/**
 * Interface for checking project access status based on different monetization models
 */
interface ProjectAccessChecker {
    /**
     * Get the access status and watermark style for a specific project
     * @param projectId The project ID to check
     * @return DisplayFlags containing access rights and watermark style
     */
    fun getAccessStatus(projectId: String): DisplayFlags

    /**
     * Get the basic access status (project access + watermark style) without the settings-based access
     * @param projectId The project ID to check
     * @return DisplayFlags containing basic access rights and watermark style
     */
    fun getBasicAccessStatus(projectId: String): DisplayFlags
}
