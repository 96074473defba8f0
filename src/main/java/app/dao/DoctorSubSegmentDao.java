package app.dao;

import java.util.List;

import app.distribution.DoctorEntity;

/**
 * Writes rows of the doctor_sub_segments table from DoctorEntity objects. Rows are grouped by
 * doctorId.
 */
public final class DoctorSubSegmentDao extends DoctorSubSegmentBaseDao {
    private final androidx.room.j_2 database;
    private final androidx.room.c_2<DoctorEntity> insertionAdapter;
    private final androidx.room.q_2 deleteByDoctorIdStatement;

    public DoctorSubSegmentDao(androidx.room.j_2 database) {
        this.database = database;
        // Positions 1 to 7 in g() follow the column list in d(). Reordering either one misplaces
        // values.
        insertionAdapter = new androidx.room.c_2<DoctorEntity>(database) {
            @Override
            public String d() {
                // OR REPLACE rewrites a row that clashes on a unique or primary-key column instead
                // of failing.
                return "INSERT OR REPLACE INTO `doctor_sub_segments` (`__id`,`id`,`doctorId`,`subSegmentId`,`subSegmentName`,`segmentId`,`segmentName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void g(o1.f_2 statement, DoctorEntity entity) {
                if (entity.getLocalId() == null) {
                    statement.c0(1);
                } else {
                    statement.F(1, entity.getLocalId());
                }
                if (entity.getId() == null) {
                    statement.c0(2);
                } else {
                    statement.F(2, entity.getId());
                }
                if (entity.getDoctorId() == null) {
                    statement.c0(3);
                } else {
                    statement.F(3, entity.getDoctorId());
                }
                if (entity.getSubSegmentId() == null) {
                    statement.c0(4);
                } else {
                    statement.F(4, entity.getSubSegmentId());
                }
                if (entity.getSubSegmentName() == null) {
                    statement.c0(5);
                } else {
                    statement.m(5, entity.getSubSegmentName());
                }
                if (entity.getSegmentId() == null) {
                    statement.c0(6);
                } else {
                    statement.F(6, entity.getSegmentId());
                }
                if (entity.getSegmentName() == null) {
                    statement.c0(7);
                } else {
                    statement.m(7, entity.getSegmentName());
                }
            }
        };
        // Created but never kept or used by this DAO
        new androidx.room.q_2(database) {
            @Override
            public String d() {
                return "DELETE FROM doctor_sub_segments";
            }
        };
        deleteByDoctorIdStatement = new androidx.room.q_2(database) {
            @Override
            public String d() {
                return "DELETE FROM doctor_sub_segments WHERE doctorId = ?";
            }
        };
    }

    @Override
    public void insertAll(List<DoctorEntity> items) {
        database.b();
        database.c();
        // t() is reached only if every item is inserted without throwing. g() runs either way.
        try {
            insertionAdapter.h(items);
            database.t();
        } finally {
            database.g();
        }
    }

    @Override
    public void deleteByDoctorId(Long doctorId) {
        database.b();
        o1.f_2 statement = deleteByDoctorIdStatement.a();
        if (doctorId == null) {
            statement.c0(1);
        } else {
            statement.F(1, doctorId);
        }
        database.c();
        try {
            statement.p();
            database.t();
        } finally {
            database.g();
            // The statement goes back through f() even when p() throws.
            deleteByDoctorIdStatement.f(statement);
        }
    }

    // Runs the inherited replace inside a single transaction
    @Override
    public void replaceForDoctor(Long doctorId, List<DoctorEntity> items) {
        database.c();
        try {
            // t() is reached only when both the delete and the insert complete. g() runs in every
            // case.
            super.replaceForDoctor(doctorId, items);
            database.t();
        } finally {
            database.g();
        }
    }

}
