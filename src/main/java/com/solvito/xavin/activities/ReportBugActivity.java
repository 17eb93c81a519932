/*
 * Screen that builds a bug-report email about a room. The room name arrives in intent extras, and
 * each spinner selection writes a fill-in template naming that room into problemText. The report
 * button sends the text only if it matches one of four filled-in templates; otherwise it marks the
 * field with an error. A matching report opens a mailto chooser with the selected problem as the
 * subject and the typed text as the body. Opening the screen and sending a report are logged to
 * Firebase Analytics.
 */
package com.solvito.xavin.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvito.xavin.R;
import com.solvito.xavin.databinding.ActivityReportBugBinding;
import com.solvito.xavin.models.map.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ReportBugActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    ActivityReportBugBinding binding;
    String roomName;
    List<String> names = new ArrayList<>(Arrays.asList(
            "Room :",
            "Location :",
            "Correct Location :",
            "Correct Name :",
            "What's wrong :","Correct value :"
    ));

    List<String> chooseProblem = new ArrayList<>(Arrays.asList(
            "Room not found",
            "Incorrect Room Location",
            "Incorrect Room Name",
            "Incorrect Room Details"
    ));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();

        // Log
        FirebaseAnalytics.getInstance(this).logEvent("ReportBugOpen", null);
    }

    /**
     * setupSpinner runs before roomName is set, yet the templates still see the name. The spinner
     * reports its first selection during layout, after onCreate returns.
     */
    private void initActivity() {
        binding = ActivityReportBugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupSpinner();
        setupEditText();
        getSupportActionBar().setTitle("Report Bug");
        setupReportBtn();

        // Data From the previous activity
        Intent intent = getIntent();
        // A roomName extra gets a leading space, like the one typed after the colon. Without the
        // extra, roomName is a single space.
        if(intent.getStringExtra("roomName")!=null)
        roomName = " "+intent.getStringExtra("roomName");
        else
            roomName = " ";

        // A Room extra with a name replaces the value set from the roomName extra.
        Room data = (Room) intent.getSerializableExtra("MyClass");
        // Unlike the roomName extra, this name gets no leading space.
        if(data != null && data.name != null )
            roomName = data.name ;



    }

    private void setupReportBtn() {
        binding.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Patterns names; each field needs text besides blanks, so the template's spaces
                // alone do not pass.
                // Location :
                Pattern roomNotFoundPattern =
                        Pattern.compile("Room\\sName:.*\\S.*\\n\\nLocation\\s:.*\\S.*");

                // Correct Location :
                Pattern incorrectLocation =
                        Pattern.compile("Room\\sName:.*\\S.*\\n\\nCorrect\\sLocation\\s:.*\\S.*");

                // Correct Name :
                Pattern incorrectName =
                        Pattern.compile("Room\\sName:.*\\S.*\\n\\nCorrect\\sName\\s:.*\\S.*");

                // What's wrong : / Correct value :
                Pattern incorrectDetails =
                        Pattern.compile("Room\\sName:.*\\S.*\\n\\nWhat's\\swrong\\s:.*\\S.*\\n\\nCorrect\\svalue\\s:.*\\S.*");

                String problem = binding.problemText.getText().toString();

                // matches() must cover the whole text and . stops at newlines, so each answer fits
                // on one line and nothing may follow the last field. Any of the four layouts
                // passes, whichever problem the spinner shows. Example: "Room Name:
                // Lab\n\nLocation : 2nd floor" matches the first pattern. "Room Name: \n\nLocation
                // : 2nd floor" fails, because the name part holds only a blank.
                if(roomNotFoundPattern.matcher(problem).matches() ||
                        incorrectLocation.matcher(problem).matches() ||
                            incorrectName.matcher(problem).matches() ||
                                incorrectDetails.matcher(problem).matches()){

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // The spinner position indexes chooseProblem, whose four entries are the
                    // spinner items, so the subject names the selected problem.
                    String subject = "LocatIN Xavier's - " +
                            chooseProblem.get(binding.spinner.getSelectedItemPosition());
                    String[] email = {"reports@mail.example"};
                    // ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
                    // Recipient, subject and body travel as extras.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, email);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, problem);
                    // A null chooser title leaves the system's default title.
                    startActivity(Intent.createChooser(intent,null));

                    // Log
                    FirebaseAnalytics.getInstance(ReportBugActivity.this)
                            .logEvent("ReportBugSend", null);
                }
                else{
                    // setError shows the message on the field and leaves the text as typed.
                    binding.problemText.setError("Please enter the required details");
                }
            }
        });
    }

    private void setupEditText() {
        binding.problemText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable textInput) {
            }
        });
    }

    private void setupSpinner() {

        // The same item layout serves the closed spinner and its drop-down rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.report_spinner_item,chooseProblem);

        adapter.setDropDownViewResource(R.layout.report_spinner_item);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setSelection(0);

        // Spinner item selection Listener
        binding.spinner.setOnItemSelectedListener(this);
    }

    // Actionbar back Button
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Spinner Selection Listener
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Choosing an item replaces whatever was typed with a fresh template, so switching
        // problems discards earlier input.
        switch (position){
            case 0:
                // Example: roomName "Lab" gives "Room Name:Lab"; with the placeholder " " the
                // name must still be typed.
                binding.problemText.setText("Room Name:" + roomName +"\n\nLocation : ");
                break;
            case 1:
                binding.problemText.setText("Room Name:" + roomName +"\n\nCorrect Location : ");
                break;
            case 2:
                binding.problemText.setText("Room Name:" + roomName +"\n\nCorrect Name : ");
                break;
            case 3 :
                // Only this template has two fields, matching the fourth pattern, which needs both
                // of them answered.
                binding.problemText.setText("Room Name:" + roomName +"\n\nWhat's wrong : " +
                        "\n\nCorrect value : ");
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
