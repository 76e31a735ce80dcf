/*
 * A StorageDocument backed by a Storage Access Framework document URI. Queries go through
 * DocumentQueries, and changes go through DocumentsContract on the context's ContentResolver.
 * listFiles makes each child a SafDocumentFile with this object as its parent, so a directory tree
 * can be walked one level at a time.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

@RequiresApi(21)
public class SafDocumentFile extends StorageDocument {
    public Context context;
    public Uri uri;

    public SafDocumentFile(@Nullable StorageDocument parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    /**
     * Null is ignored. Runtime exceptions from close are rethrown and checked exceptions are
     * swallowed.
     */
    public static void closeQuietly(@Nullable AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean canRead() {
        return DocumentQueries.canRead(this.context, this.uri);
    }

    @Override
    public boolean delete() {
        // Any failure, including a rejected permission, is reported as false.
        try {
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean exists() {
        return DocumentQueries.exists(this.context, this.uri);
    }

    @Override
    @Nullable
    public String getName() {
        return DocumentQueries.getName(this.context, this.uri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentQueries.isDirectory(this.context, this.uri);
    }

    @Override
    public boolean renameTo(String str) {
        try {
            // The provider may give the renamed document a new URI.
            Uri renameDocument = DocumentsContract.renameDocument(this.context.getContentResolver(), this.uri, str);
            if (renameDocument != null) {
                // The new URI is stored so that later calls refer to the renamed document. If null
                // is returned, the old URI is kept and the method returns false.
                this.uri = renameDocument;
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public StorageDocument[] listFiles() {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = this.uri;
        // Builds the children URI from this document's own id within its tree.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // Only the document id column is requested, because each child URI is rebuilt from the
            // tree URI and that id.
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                arrayList.add(DocumentsContract.buildDocumentUriUsingTree(this.uri, cursor.getString(0)));
            }
        } catch (Exception e) {
            // A failed query, including a null cursor that fails on moveToNext, is logged.
            // Children collected before the failure are still returned, so the result can be empty
            // or partial.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }
        Uri[] uris = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
        StorageDocument[] documents = new StorageDocument[uris.length];
        for (int i = 0; i < uris.length; i++) {
            documents[i] = new SafDocumentFile(this, this.context, uris[i]);
        }
        return documents;
    }
}
