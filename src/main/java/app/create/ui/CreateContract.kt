package app.create.ui

/**
 * The screen a CreateSuccessFragment belongs to (CreateQRActivity): the fragment reads its code
 * image and asks it to save the image.
 */
interface CreateContract
