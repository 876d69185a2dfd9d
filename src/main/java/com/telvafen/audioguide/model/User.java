/*
 * Holds a user's profile and login token in memory. Two constructors copy the same set of fields
 * from a login event or a login response, mapping the source's lastupdated value into
 * lastmodified, while the no-argument constructor plus setters builds or adjusts a user field by
 * field. Neither copy constructor fills active or atom_lastlogin, so those stay null until their
 * setters are called.
 */
package com.telvafen.audioguide.model;

import com.telvafen.audioguide.api.eventBus.LoginSuccessEvent;
import com.telvafen.audioguide.api.response.LoginResponse;

public class User
{
    private String token;
    /**
     * A primitive long, so a user whose id was never set reads 0 rather than null.
     */
    private long id;
    private String password;
    private String email;
    private String name;
    private String lang;
    private String img;
    private String lastmodified;
    private String lastlogin;
    private String created;
    private String active;
    private String atom_lastlogin;
    /**
     * The "0" default survives only for users built with the empty constructor; both copy
     * constructors overwrite it with the source's money value.
     */
    private String money = "0";

    public User()
    {
    }

    /**
     * Field-for-field copy of the event, in the same order as the LoginResponse constructor below,
     * which keeps the two mappings easy to compare when a field is added.
     */
    public User(LoginSuccessEvent event)
    {
        id = event.id;
        token = event.token;
        password = event.password;
        email = event.email;
        name = event.name;
        lang = event.lang;
        img = event.img;
        lastmodified = event.lastupdated;
        lastlogin = event.lastlogin;
        created = event.created;
        money = event.money;
    }

    /**
     * Same mapping as the event constructor, reading from the response instead; a field added to
     * one of them needs adding to the other too.
     */
    public User(LoginResponse response)
    {
        id = response.id;
        token = response.token;
        password = response.password;
        email = response.email;
        name = response.name;
        lang = response.lang;
        img = response.img;
        lastmodified = response.lastupdated;
        lastlogin = response.lastlogin;
        created = response.created;
        money = response.money;
    }


    public String getActive()
    {
        return active;
    }

    public String getAtom_lastlogin()
    {
        return atom_lastlogin;
    }

    public String getCreated()
    {
        return created;
    }

    public String getEmail()
    {
        return email;
    }

    public long getId()
    {
        return id;
    }

    public String getImg()
    {
        return img;
    }

    public String getLang()
    {
        return lang;
    }

    public String getLastlogin()
    {
        return lastlogin;
    }

    public String getLastmodified()
    {
        return lastmodified;
    }

    public String getMoney()
    {
        return money;
    }

    public String getName()
    {
        return name;
    }

    public String getPassword()
    {
        return password;
    }

    public String getToken()
    {
        return token;
    }

    public void setActive(String active)
    {
        this.active = active;
    }

    public void setAtom_lastlogin(String atom_lastlogin)
    {
        this.atom_lastlogin = atom_lastlogin;
    }

    public void setCreated(String created)
    {
        this.created = created;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    public void setLastlogin(String lastlogin)
    {
        this.lastlogin = lastlogin;
    }

    public void setLastmodified(String lastmodified)
    {
        this.lastmodified = lastmodified;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
