package kr.teltevex.gps;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Edits the memo of one history record. "MemoID" names the record, and "MemoHint" holds its
 * current memo, shown in the field for editing.
 */
public class DialogMemo extends AppCompatActivity implements View.OnClickListener {
	private String memoId, memoHint;
	private EditText memoField;

	@Override public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_ok:
				String memoText = memoField.getText().toString();
				// Text equal to the old memo is not written. Emptying the field clears the memo.
				if (!memoText.equals(memoHint)) {
					// The database is opened on demand and left open afterwards.
					if (!HistoryDatabase.isOpen()) {
						HistoryDatabase.open(DialogMemo.this);
					}
					HistoryDatabase.updateMemo(memoId, memoText);
					GpsListFragment.reloadList();
				}
				finish();
				break;
			case R.id.button_cancel:
				finish();
				break;
			default:
				break;
		}
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_memo);
		memoId = getIntent().getStringExtra("MemoID");
		memoHint = getIntent().getStringExtra("MemoHint");
		memoField = findViewById(R.id.memo_gps);
		if (!memoHint.isEmpty()) {
			memoField.setText(memoHint);
		}
		findViewById(R.id.button_ok).setOnClickListener(DialogMemo.this);
		findViewById(R.id.button_cancel).setOnClickListener(DialogMemo.this);
	}
}
