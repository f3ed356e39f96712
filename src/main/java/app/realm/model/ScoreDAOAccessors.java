/*
 * Declares get and set pairs for four score columns; setId is a nullable Long, while the other
 * three are primitive ints.
 */
package app.realm.model;

public interface ScoreDAOAccessors {
    public Long realmGet$setId();
    public void realmSet$setId(Long value);
    public int realmGet$correctAnswer();
    public void realmSet$correctAnswer(int value);
    public int realmGet$totalAttemptedQuestion();
    public void realmSet$totalAttemptedQuestion(int value);

    public int realmGet$percentage();
    public void realmSet$percentage(int value);
}
