/*
 * Plain mutable holder for one idea entry: its title, image URL, author's username and like count,
 * all filled through setters after the implicit no-argument constructor.
 */
package com.telvafen.audioguide.model;

public class YourIdeasItem
{
    /**
     * Kept as a primitive long, so an item never given a count reads 0.
     */
    private long likesCount;
    private String ideaTitle;
    private String imageUrl;
    private String username;

    public String getIdeaTitle()
    {
        return ideaTitle;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public long getLikesCount()
    {
        return likesCount;
    }

    public String getUsername()
    {
        return username;
    }

    public void setIdeaTitle(String ideaTitle)
    {
        this.ideaTitle = ideaTitle;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setLikesCount(long likesCount)
    {
        this.likesCount = likesCount;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
