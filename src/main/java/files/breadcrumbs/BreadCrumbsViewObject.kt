/*
 * Breadcrumb item that holds a path title; an empty title stands for home.
 */
package files.breadcrumbs

data class BreadCrumbsViewObject(val title: String)
