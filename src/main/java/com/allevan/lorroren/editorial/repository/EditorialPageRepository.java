package com.allevan.lorroren.editorial.repository;

import editorial.storage.EditorialFiles;

/**
 * The editorial page files as the editorial feature and its recipes resolve them from the
 * container; EditorialFileResolver is the one bound.
 */
public interface EditorialPageRepository extends EditorialFiles {
}
