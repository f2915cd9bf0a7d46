/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.brivomex.imaster.exhibit.model.response;

public class HomeBrandExhibitor {
}
