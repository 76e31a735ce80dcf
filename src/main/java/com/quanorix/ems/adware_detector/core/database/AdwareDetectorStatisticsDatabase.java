/*
 * Declares a Room database at schema version 1, with no exported schema, holding
 * AppRemovalCandidate rows reached through appRemovalCandidateDao.
 */
package com.quanorix.ems.adware_detector.core.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.AppRemovalCandidate;
import unnamed.AppRemovalCandidateDao;

@Database(entities = {AppRemovalCandidate.class}, version = 1, exportSchema = false)
public abstract class AdwareDetectorStatisticsDatabase extends RoomDatabase
{

	public abstract AppRemovalCandidateDao appRemovalCandidateDao();
}
